/*
 * Holds a member signature as a single string, so data-class equality compares that string. The
 * private constructor forces creation through the companion: methods combine name, '#' and
 * descriptor, fields pass name and descriptor to concatStrings, and fromSignature picks by kind.
 */
package com.obrodex.tuzhuanzhuan

data class MemberSignature private constructor(val signature: String) {

    companion object {
        fun ofMethod(name: String, desc: String): MemberSignature {
            return MemberSignature(ConcatUtils.concatCharString(name, '#', desc))
        }

        fun fromSignature(signature: MemberSignatureKind): MemberSignature {
            return when (signature) {
                is MemberSignatureKind.Method -> ofMethod(signature.name, signature.desc)
                is MemberSignatureKind.Field -> ofField(signature.name, signature.desc)
            }
        }

        fun ofField(name: String, desc: String): MemberSignature {
            return MemberSignature(ConcatUtils.concatStrings(name, desc))
        }
    }
}
