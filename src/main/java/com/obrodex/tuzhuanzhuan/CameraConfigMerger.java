/*
 * Builds one immutable ConfigBundle from two optional CameraX configs by starting from a mutable
 * copy of the internal config, or an empty one, and inserting every option of the external config
 * on top.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;

public final class CameraConfigMerger {

    public static Config merge(@Nullable Config externalConfig, @Nullable Config internalConfig) {
        if (externalConfig == null && internalConfig == null) {
            // When both are null, the shared empty bundle is returned and nothing is allocated.
            return ConfigBundle.EMPTY;
        }
        MutableConfigBundle bundle = internalConfig != null ? MutableConfigBundle.from(internalConfig)
                : MutableConfigBundle.create();
        if (externalConfig != null) {
            for (Config.Option option : externalConfig.listOptions()) {
                // Each option is reinserted together with the two values the external config gives
                // back from 生 and 晴.
                bundle.insertOption(option, externalConfig.生(option),
                        externalConfig.晴(option));
            }
        }
        return ConfigBundle.from(bundle);
    }
}
