package com.obrodex.tuzhuanzhuan

class PreviewModules : ModuleRegistry() {
    /**
     * Registered in order: CauseModule first, then LogicModule.
     */
    init {
        register(CauseModule())
        register(LogicModule())
    }
}
