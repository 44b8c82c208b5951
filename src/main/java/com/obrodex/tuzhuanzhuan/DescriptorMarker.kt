/*
 * Marks a ViewHolderFactory as a DescriptorMarker without adding any members.
 */
package com.obrodex.tuzhuanzhuan

interface DescriptorMarker : ViewHolderFactory
