package com.obrodex.tuzhuanzhuan

/** The list of a tab of counting models. */
class ModelAdapter(models: ModelViewModel) : MultiTypeAdapter(models)
