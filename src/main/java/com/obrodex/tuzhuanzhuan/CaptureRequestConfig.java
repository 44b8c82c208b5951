/*
 * Gives read access to the options in a wrapped Config. Each OptionAccess method passes this
 * object to a static helper in OptionsUtil. The nested Builder gathers options in a
 * MutableOptionStore. Builder.from copies into it the options of a source Config whose ids start
 * with "camera2.captureRequest.option.", through a RequestOptionConsumer. buildConfig turns the
 * store into a Config with Camera2Converter.from and wraps that in a new CaptureRequestConfig.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.impl.Config;

import java.util.Set;

/**
 * Read-only access to the options held in a {@link Config}.
 *
 * <p>Use the {@link Builder} class to build a new CaptureRequestConfig.
 */
public class CaptureRequestConfig implements OptionAccess {
    /**
     * Every read below goes through this Config, reached by OptionsUtil via getConfig.
     */
    public final Config config;

    public CaptureRequestConfig(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public void findOptions(String cid, Config.OptionMatcher callback) {
        // cid is the id prefix; callback is invoked for the matching options.
        OptionsUtil.iterateOptions(this, cid, callback);
    }

    @Override
    public Object retrieveOption(Config.Option bundleableOption)  {
        return OptionsUtil.retrieveOption(this, bundleableOption);
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option bundleableOption,
            Config.OptionPriority valueOption)  {
        return OptionsUtil.retrieveOptionWithPriority(this, bundleableOption, valueOption);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option opt) {
        return OptionsUtil.getOptionPriority(this, opt);
    }

    @Override
    public Object retrieveOption(Config.Option opt, Object value) {
        // This two-argument overload passes the option and value to OptionsUtil.insertOption.
        return OptionsUtil.insertOption(this, opt, value);
    }

    @Override
    public Set listOptions() {
        return OptionsUtil.getOptionKeys(this);
    }

    @Override
    public Set getPriorities(Config.Option bundleableOption) {
        return OptionsUtil.getAllowedOptionPriorities(this, bundleableOption);
    }

    @Override
    public boolean containsOption(Config.Option bundleableOption) {
        return OptionsUtil.containsOption(this, bundleableOption);
    }

    /** A builder class for building {@link CaptureRequestConfig}. */
    public static final class Builder implements Buildable<CaptureRequestConfig> {
        /**
         * The store that from fills and that buildConfig converts; build returns this same
         * instance.
         */
        public final MutableOptionStore options;

        public Builder() {
            options = MutableOptionStore.create();
        }

        /** Creates a {@link CaptureRequestConfig.Builder} from a {@link Config}. */
        public static Builder from(Config config) {
            Builder builder = new Builder();
            // Only options under the capture-request prefix reach the builder; all others in
            // config are ignored.
            config.findOptions(
                    "camera2.captureRequest.option.",
                    new RequestOptionConsumer(builder, config));
            return builder;
        }

        /** Creates the {@link CaptureRequestConfig} object from the {@link CaptureRequestConfig.Builder}'s elements. */
        public CaptureRequestConfig buildConfig() {
            // Every call converts the store's current contents, so options added later show up
            // only in configs built after them.
            return new CaptureRequestConfig(Camera2Converter.from(options));
        }

        @Override
        public ConfigSource build() {
            return options;
        }
    }
}
