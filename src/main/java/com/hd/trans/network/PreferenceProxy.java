/*
 * Turns an annotated interface into a SharedPreferences accessor. create returns a dynamic proxy
 * whose handler reads each call's method and parameter annotations at call time. Parameter
 * annotations supply a key suffix, the value to write, or per-key suffixes and values for batch
 * writes. The method annotations @Set, @Get and @MultSet choose between a single write, a typed
 * read with an annotation default, and a batch write. The file name is resolved from the interface
 * on every call, and no state is kept between calls beyond what SharedPreferences itself holds.
 */
package com.hd.trans.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.KeyExtension;
import com.hd.trans.network.annotation.MultSet;
import com.hd.trans.network.annotation.MultSetKeyExtension;
import com.hd.trans.network.annotation.MultSetParam;
import com.hd.trans.network.annotation.Param;
import com.hd.trans.network.annotation.Set;
import com.obrodex.tuzhuanzhuan.ConcatUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;

public class PreferenceProxy {

    /**
     * Accepts only a plain interface with no super-interfaces; anything else throws
     * IllegalArgumentException before a proxy is made. The proxy keeps the given context but only
     * ever uses its getApplicationContext().
     */
    public <T> T create(Context context, final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
            new InvocationHandler() {

                @Override
                public Object invoke(Object o, Method method, Object[] args)
                    throws Throwable {
                    // equals, hashCode and toString are run on the handler object itself, not on
                    // the proxy, so they never touch preferences.
                    if (method.getDeclaringClass() == Object.class) {

                        return method.invoke(this, args);
                    }
                    // The default file name is "preference." plus the simple interface name, e.g.
                    // "preference.TranslatePreference"; a non-empty @FileName value replaces it,
                    // as with "preference.translate.v2".
                    String preferenceName = ConcatUtils.newBuilderWith("preference.")
                        .append(service.getSimpleName())
                        .toString();
                    String someName = "";
                    if (service.isAnnotationPresent(FileName.class)) {
                        someName = service.getAnnotation(FileName.class).value();
                    }
                    if (!TextUtils.isEmpty(someName)) {
                        preferenceName = someName;
                    }

                    Type[] genericTypes = method.getGenericParameterTypes();
                    HashMap<String, Object> multParams = new HashMap<>();
                    HashMap<String, String> multKeys = new HashMap<>();
                    Object param = null;
                    String local = "";
                    Annotation[][] annotations = method.getParameterAnnotations();
                    // Index of the first parameter that carries no annotation at all; used below
                    // as the value to write when no @Param is present.
                    int lostParmeterIndex = -1;
                    for (int i = 0; i < annotations.length; i++) {
                        Annotation[] annotation = annotations[i];
                        boolean tag = false;
                        // Any annotation, known or not, marks the parameter as tagged, so a
                        // parameter with an unrelated annotation never becomes the unannotated
                        // fallback.
                        for (Annotation annotation1 : annotation) {
                            if (annotation1.annotationType().equals(KeyExtension.class)) {
                                // Every @KeyExtension argument is appended in parameter order by
                                // its string form, so key extensions "a" then "b" give the suffix
                                // "ab".
                                local = ConcatUtils.newBuilderWith(local)
                                    .append(args[i])
                                    .toString();
                            } else if (annotation1.annotationType().equals(Param.class)) {
                                // Only the first @Param argument is kept; later ones are ignored.
                                if (param == null) {
                                    param = args[i];
                                }
                            } else if (annotation1.annotationType()
                                .equals(MultSetKeyExtension.class)) {
                                multKeys.put(((MultSetKeyExtension) annotation1).value(),
                                    String.valueOf(args[i]));
                            } else if (annotation1.annotationType()
                                .equals(MultSetParam.class)) {
                                multParams.put(((MultSetParam) annotation1).value(), args[i]);
                            }
                            tag = true;
                        }
                        if (!tag && lostParmeterIndex == -1) {
                            lostParmeterIndex = i;
                        }
                    }
                    // Fallback value: the first unannotated argument, else args[0] even when that
                    // is a key extension. args is null for a no-argument method, so param stays
                    // null there. Example: savePhotoToLanguage(s) has no @Param, so s becomes the
                    // value.
                    if (param == null && args != null && args.length > 0) {
                        param = args[lostParmeterIndex == -1 ? 0 : lostParmeterIndex];
                    }

                    SharedPreferences sharedPreferences = context.getApplicationContext()
                        .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
                    if (method.isAnnotationPresent(Set.class)) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The key is the annotation value plus the joined suffixes, e.g.
                        // @Set("text_used_count") with key extension "x1" writes
                        // "text_used_countx1".
                        String key = method.getAnnotation(Set.class).value() + local;
                        // A null value writes and commits nothing. A value of a type other than
                        // the five listed is skipped, but commit still runs. commit writes
                        // synchronously on the calling thread.
                        if (param != null) {
                            if (param instanceof Boolean) {
                                editor.putBoolean(key, (Boolean) param);
                            } else if (param instanceof String) {
                                editor.putString(key, (String) param);
                            } else if (param instanceof Integer) {
                                editor.putInt(key, (Integer) param);
                            } else if (param instanceof Float) {
                                editor.putFloat(key, (Float) param);
                            } else if (param instanceof Long) {
                                editor.putLong(key, (Long) param);
                            }
                            editor.commit();
                        }
                    } else if (method.isAnnotationPresent(Get.class)) {
                        Get getAnnotation = method.getAnnotation(Get.class);
                        String key = getAnnotation.value() + local;
                        Type returnType = method.getGenericReturnType();
                        // The declared return type is matched exactly against the primitives and
                        // String, so a boxed type such as Integer matches none of them and the
                        // call falls through to return null. The annotation's default is returned
                        // when the key is absent.
                        if (returnType == boolean.class) {
                            return sharedPreferences.getBoolean(key,
                                getAnnotation.defaultBoolean());
                        } else if (returnType == String.class) {
                            return sharedPreferences.getString(key, getAnnotation.defaultString());
                        } else if (returnType == int.class) {
                            return sharedPreferences.getInt(key, getAnnotation.defaultInt());
                        } else if (returnType == float.class) {
                            return sharedPreferences.getFloat(key, getAnnotation.defaultFloat());
                        } else if (returnType == long.class) {
                            return sharedPreferences.getLong(key, getAnnotation.defaultLong());
                        }
                    } else if (method.isAnnotationPresent(MultSet.class)) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String[] keys = method.getAnnotation(MultSet.class).value();
                        // Each listed key name gets its @MultSetKeyExtension value appended when
                        // one exists, and is skipped when no @MultSetParam supplies its value. All
                        // writes go through one editor and a single commit.
                        for (String keyName : keys) {
                            String key = keyName;
                            if (multKeys.containsKey(keyName)) {
                                key = ConcatUtils.newBuilderWith(keyName)
                                    .append(multKeys.get(keyName))
                                    .toString();
                            }
                            if (!multParams.containsKey(keyName)) {
                                continue;
                            }
                            Object mulParam = multParams.get(keyName);
                            if (mulParam instanceof Boolean) {
                                editor.putBoolean(key, (Boolean) mulParam);
                            } else if (mulParam instanceof String) {
                                editor.putString(key, (String) mulParam);
                            } else if (mulParam instanceof Integer) {
                                editor.putInt(key, (Integer) mulParam);
                            } else if (mulParam instanceof Float) {
                                editor.putFloat(key, (Float) mulParam);
                            } else if (mulParam instanceof Long) {
                                editor.putLong(key, (Long) mulParam);
                            }
                        }
                        editor.commit();
                    }
                    // Setters, unmatched getters and methods without a known annotation all return
                    // null.
                    return null;
                }
            });
    }

}
