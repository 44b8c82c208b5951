package com.obrodex.tuzhuanzhuan

/**
 * The scan-file service that
 * AppUtils.provideLocalRepository hands to LocalRepositoryImpl. No caller uses a member yet.
 */
interface LocalScanFileService
