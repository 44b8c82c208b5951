package com.obrodex.tuzhuanzhuan

/**
 * Plain form written for the records data layer (issue 5): the local file service that
 * AppUtils.provideLocalRepository hands to LocalRepositoryImpl. The network layer (issue 4) adds the
 * members its repositories call.
 */
interface LocalService
