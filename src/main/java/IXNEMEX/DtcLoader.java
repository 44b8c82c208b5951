package IXNEMEX;

public class DtcLoader {
    static {
        // 加载 native 库
        System.loadLibrary("LWELY");
    }

    /**
     * 为指定类注册 native 方法。
     */
    public static native void registerNativesForClass(int count, Class<?> clazz);
}
