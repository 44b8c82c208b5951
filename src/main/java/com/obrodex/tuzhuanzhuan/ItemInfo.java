/*
 * Mutable holder whose four strings start empty rather than null and whose timestamp starts at
 * zero.
 */
package com.obrodex.tuzhuanzhuan;

public class ItemInfo {

        public String title    = "";
        public String subtitle = "";
        public String content  = "";
        public String url      = "";
        public long   timestamp  = 0;
        public ItemInfo() {
        }
    }
