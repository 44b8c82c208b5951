package com.obrodex.tuzhuanzhuan

/**
 * Plain form written for the records data layer (issue 5): the scan-file service that
 * AppUtils.provideLocalRepository hands to LocalRepositoryImpl. No caller uses a member yet.
 */
interface LocalScanFileService
