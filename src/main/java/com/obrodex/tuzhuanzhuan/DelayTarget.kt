/*
 * Joins EventSource and Resumable into one type and adds no members.
 */
package com.obrodex.tuzhuanzhuan

interface DelayTarget : EventSource, Resumable
