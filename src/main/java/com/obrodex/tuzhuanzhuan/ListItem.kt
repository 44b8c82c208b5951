package com.obrodex.tuzhuanzhuan

/** One permission that PermissionFragment asks the system for. */
class ListItem(val permission: String)
