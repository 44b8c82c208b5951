package com.obrodex.tuzhuanzhuan

interface JavaTypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): FunctionDescriptor?


    object NoneResolver : JavaTypeParameterResolver {

        // Default resolver: every type parameter resolves to null.
        override fun resolveTypeParameter(
            javaTypeParameter: JavaTypeParameter,
        ): FunctionDescriptor? {
            return null
        }
    }

}
