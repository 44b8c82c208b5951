/*
 * Supplies a SourceKind; the shared NO_SOURCE instance always answers SourceKind.NONE and prints
 * as NO_SOURCE.
 */
package com.obrodex.tuzhuanzhuan;

import org.jetbrains.annotations.NotNull;

public interface SourceSupplier {
    public static SourceSupplier NO_SOURCE = new SourceSupplier() {
        @Override
        @NotNull
        public SourceKind getSource() {
            return SourceKind.NONE;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    @NotNull
    SourceKind getSource();
}
