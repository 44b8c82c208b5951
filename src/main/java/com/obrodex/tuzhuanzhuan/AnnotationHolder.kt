package com.obrodex.tuzhuanzhuan

interface AnnotationHolder {
    /**
     * Implementers expose annotations only through this read-only property.
     */
    public val annotations: Annotations
}
