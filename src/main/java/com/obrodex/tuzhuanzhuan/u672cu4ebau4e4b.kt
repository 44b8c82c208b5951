package com.obrodex.tuzhuanzhuan

/**
 * A function that takes 4 arguments.
 */
interface u672cu4ebau4e4b<P1, P2, P3, P4, R> : u9a8cu56fdu798f<R>
