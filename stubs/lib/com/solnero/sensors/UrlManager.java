package com.solnero.sensors;

/** Stand-in for the server settings of the maker's analytics wrapper com.solnero.sensors (hosted: not rebuilt). */
public class UrlManager {
}
