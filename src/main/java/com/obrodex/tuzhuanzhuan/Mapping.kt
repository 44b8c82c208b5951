/*
 * Generic interface with key and value type parameters and no members.
 */
package com.obrodex.tuzhuanzhuan

interface Mapping<K, V>
