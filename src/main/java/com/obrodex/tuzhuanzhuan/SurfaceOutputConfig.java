/*
 * Wraps a camera2 OutputConfiguration for a Surface in a Config2 holder and hands that holder to
 * SurfaceConfigBase. getConfig unwraps the holder, and getSurface2 reads the surface back from the
 * unwrapped configuration.
 */
package com.obrodex.tuzhuanzhuan;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.util.Objects;

public class SurfaceOutputConfig extends SurfaceConfigBase {
    public SurfaceOutputConfig(Surface surface) {
        super(new SurfaceOutputConfig.Config2(new OutputConfiguration(surface)));
    }

    @Override
    public Surface getSurface2() {
        return ((OutputConfiguration) getConfig()).getSurface();
    }

    @Override
    public String getNullValue() {
        // The cast throws if the stored object isn't a Config2, and requireNonNull throws if it is
        // null; otherwise the method returns null.
        Objects.requireNonNull((SurfaceOutputConfig.Config2) this.configuration);
        return null;
    }

    @Override
    public Object getConfig() {
        // asserts that the wrapped object is a Config2
        AppCompatDelegateImpl.u751f.结(this.configuration instanceof SurfaceOutputConfig.Config2);
        return ((SurfaceOutputConfig.Config2) this.configuration).configuration;
    }

    /**
     * Takes any object as the stored configuration; the getters above expect that object to be a
     * Config2.
     */
    public SurfaceOutputConfig(Object obj) {
        super(obj);
    }

    public static final class Config2 {
        public final OutputConfiguration configuration;

        public Config2(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object object) {
            boolean result = false;
            if (!(object instanceof Config2))
                return false;
            SurfaceOutputConfig.Config2 config2 = (SurfaceOutputConfig.Config2) object;
            // Objects.equals lets two holders with null configurations compare equal.
            if (Objects.equals(this.configuration, config2.configuration)) {
                Objects.equals(null, null);
                result = true;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // The ^ 0 steps change nothing, so the result is 961 * (h ^ 31): for h = 1 the steps
            // give 30, then 930, then 28830. A null configuration throws here.
            int i = this.configuration.hashCode() ^ 0x1f;
            int next = (i << 5) - i ^ 0;
            return (next << 5) - next ^ 0;
        }
    }
}
