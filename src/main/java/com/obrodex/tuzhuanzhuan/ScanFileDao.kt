package com.obrodex.tuzhuanzhuan

/**
 * Room access to t_scan_file; AppDataBase hands it out as convertDao(). No caller queries it yet.
 */
interface ScanFileDao
