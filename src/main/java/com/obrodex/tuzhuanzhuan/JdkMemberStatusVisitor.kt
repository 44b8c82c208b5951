/*
 * A visitor that classifies one JVM member name against the JdkWhitelist signature sets. It builds
 * a signature for each visited class descriptor and stores the first status found in a shared Ref.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSettings.JDKMemberStatus

class JdkMemberStatusVisitor(@JvmField val jvmName: String, @JvmField val status: Ref.ObjectRef<JDKMemberStatus?>) : AbstractVisitor() {
    /**
     * Falls back to NOT_CONSIDERED when no visited class matched any set.
     */
    override fun getResult(): JDKMemberStatus {
        return status.element ?: JDKMemberStatus.NOT_CONSIDERED
    }

    override fun needsVisit(current: Any?): Boolean {
        val javaClassDescriptor: ClassDescriptorRef = current as ClassDescriptorRef
        val signature: String = InternalUtils.jvmSignature(JvmMapping.INSTANCE, javaClassDescriptor, jvmName)
        // The sets are checked in the order hidden, visible, drop, so a signature found in several
        // sets gets the first match.
        if (JdkWhitelist.hiddenSignatures.contains(signature))
            status.element = JDKMemberStatus.HIDDEN
        else if (JdkWhitelist.visibleSignatures.contains(signature))
            status.element = JDKMemberStatus.VISIBLE
        else if (JdkWhitelist.dropSignatures.contains(signature))
            status.element = JDKMemberStatus.DROP

        // Returning false after a match signals that no more visits are needed.
        return status.element == null
    }
}
