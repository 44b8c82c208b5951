#!/usr/bin/env bash
# Android part of the Maven build; maven-antrun-plugin runs it in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile+runtime) and target/aar/test.
#  -. target/generated-sources/included: src/main/java minus excluded-sources.txt (always refreshed)
#  0. Jetify.java: android.support-era AARs rewritten to androidx, in place
#  1. AAR classes on the class path: classes.jar + libs/*.jar -> target/classes (test: target/test-classes)
#  2. AAR res/ made digestible for aapt 1 against the API 29 framework-res.apk
#  3. aapt 1: R.java for the app and each library package with resources, resources.ap_
#  4. com/android/tools/test_config.properties for Robolectric (read by 4.18.1's DefaultManifestFactory)
set -euo pipefail
cd "$(dirname "$0")"
APP_PKG=${APP_PKG:-com.obrodex.tuzhuanzhuan}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
R=$T/aar/res

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then   # Debian packages, x86 and Arm alike
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null ||
      { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "android-res.sh: run 'apt-get install aapt android-framework-res' first" >&2; exit 1
  fi
fi

# ---- sources: src/main/java minus the files listed in excluded-sources.txt, as a tree of symlinks in
# target/generated-sources/included; kotlinc and javac compile only that tree (pom: <sourceDirectory>).
# Line format: path relative to src/main/java, then optional reason; '#' starts a comment.
INC=$T/generated-sources/included
rm -rf "$INC"; mkdir -p "$INC"; cp -rs "$PWD/src/main/java/." "$INC/"
if [ -f excluded-sources.txt ]; then
  tr -d '\r' < excluded-sources.txt | sed 's/#.*//' | awk 'NF { print $1 }' | while read -r f; do
    if [ -e "$INC/$f" ] || [ -L "$INC/$f" ]; then rm -rf "$INC/$f"
    else echo "excluded-sources.txt: no src/main/java/$f (stale line?)" >&2; fi
  done
fi
# a source that left the build (excluded, deleted, renamed) leaves its .class files in target/classes, and
# kotlinc would compile against them: start target/classes afresh (this also re-runs steps 1-4)
find "$INC" -type l -printf '%P\n' | sort > "$T/included.new"
if [ -f "$T/included.txt" ] && [ -n "$(comm -23 "$T/included.txt" "$T/included.new")" ]; then
  echo "android-res.sh: sources left the build: cleaning target/classes"
  rm -rf "$T/classes" "$T/maven-status" "$T/resources.ap_"
fi
mv "$T/included.new" "$T/included.txt"

# API level of $FW (Debian 12: 29; Debian 13 ships Android 14's): res folders for newer levels are dropped
MAX_API=$(aapt dump badging "$FW" 2>/dev/null | awk -F"'" '
  /^sdkVersion:/ && $2 ~ /^[0-9]+$/ { s = $2 }
  /^package:/ { for (i = 1; i < NF; i++) if ($i ~ /versionCode=$/ && $(i+1) ~ /^[0-9]+$/) v = $(i+1) }
  END { print (s ? s : (v && v < 1000 ? v : 29)) }')

# up to date? (inputs: AARs, app res + manifest, pom, this script)
if [ -f "$T/resources.ap_" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] &&
   [ -z "$(find "$T"/aar/main "$T"/aar/test src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml "$0" \
            -newer "$T/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "android-res.sh: up to date"; exit 0
fi

# ---- 0. Jetifier: AARs built against android.support -> androidx, in place, before anything reads them
java -cp "${JETIFIER_CP:?set by the pom: maven.plugin.classpath}" Jetify.java "$T"/aar/main/*.aar

# ---- 1. AAR classes -----------------------------------------------------------------------
rm -rf "$T/aar/x" "$R"; mkdir -p "$T/aar/x" "$R" "$T/classes" "$T/test-classes"
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$x" 2>/dev/null || true
    # Alipay's PayTask reaches a billing service that can't be had: stubs/lib holds its stand-in
    skip=; [[ $aar == *alipaysdk-android* ]] && skip='com/alipay/sdk/app/PayTask*'
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" ${skip:+-x "$skip"}; done
    if [ $scope = main ] && [ -d "$x/res" ]; then cp -r "$x/res" "$R/$(basename "$x")"; fi
  done
done

# ---- 2. library res -> aapt 1 / API $MAX_API --------------------------------------------------
find "$R" -mindepth 2 -maxdepth 2 -type d -regex '.*-v[0-9]+' |
  while read -r d; do if [ "${d##*-v}" -gt $MAX_API ]; then rm -rf "$d"; fi; done
# public attributes of the framework; android:X used by the libraries but unknown to it (lStar ...)
aapt dump resources "$FW" |
  sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' |
  sort -u > "$T/aar/fw-attrs.txt"
{ grep -rhoE '(name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=)' "$R" --include='*.xml' || true; } |
  sed 's/.*android://; s/[="]//g' | sort -u | comm -23 - "$T/aar/fw-attrs.txt" > "$T/aar/unknown-attrs.txt"
{
  # <macro> (aapt2 only, material 1.6+): inline the values, drop the declarations
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$R" --include='*.xml' |
    sed 's#<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#' || true
  echo '/<macro name=/d'
  echo 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g'       # <id> shorthand
  echo 's#<attr format="[^"]*" name="android:#<attr name="android:#g'             # re-declared android attrs
  echo 's#="@id/#="@+id/#g'                                                       # forward @id references
  echo 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # unknown android:X: styleable entry -> placeholder attr android_X (keeps R.styleable.<S>_android_X,
  # which library code reads, e.g. core's ColorStateListItem_android_lStar); style items, XML attrs: dropped
  while read -r a; do
    echo "s#<attr name=\"android:$a\"[^>]*/>#<attr name=\"android_$a\"/>#g"
    echo "/<item name=\"android:$a\"/d"
    echo "s/android:$a=\"[^\"]*\"//g"
  done < "$T/aar/unknown-attrs.txt"
} > "$T/aar/fix.sed"
find "$R" -name '*.xml' -print0 | xargs -0 sed -i -f "$T/aar/fix.sed"
mkdir -p "$R/zz-api$MAX_API-placeholders/values"
{ echo '<resources>'
  sed 's#.*#  <attr name="android_&" format="reference|string|color|boolean|integer|float|dimension|fraction"/>#' \
    "$T/aar/unknown-attrs.txt"
  echo '</resources>'; } > "$R/zz-api$MAX_API-placeholders/values/attrs.xml"

# ---- 3. aapt 1 ---------------------------------------------------------------------------
S_ARGS=(); [ -d src/main/res ] && S_ARGS=(-S src/main/res)      # app first: it wins over libraries
for d in "$R"/*/; do S_ARGS+=(-S "${d%/}"); done
# an R class for every package whose R the library bytecode or the app's sources use
{ for j in "$T"/aar/x/*/classes.jar; do unzip -p "$j" '*.class' 2>/dev/null || true; done |
    grep -aoE '[a-z][a-zA-Z0-9_]*(/[a-zA-Z_][a-zA-Z0-9_]*)*/R\$[a-z]+' | sed 's#/R\$[a-z]*$##; s#/#.#g' || true
  if [ -d src/main/java ]; then
    grep -rhoE '(import +|[^a-zA-Z0-9_.])([a-z][a-z0-9_]*\.)+R(\.[a-z]+\b|;|$)' src/main/java |
      sed -E 's/^import +//; s/^[^a-z]//; s/\.R(\.[a-z]+|;)?$//' || true
    grep -rlE '(^|[^a-zA-Z0-9_.])R\.[a-z]+\b' src/main/java |                   # bare R.x: the file's package
      while read -r f; do grep -qE '^import .*\.R;?$' "$f" || sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' "$f"; done || true
  fi
} | sort -u | { grep -vx -e android -e "$APP_PKG" || true; } > "$T/aar/r-packages.txt"
EXTRA=$(paste -sd: "$T/aar/r-packages.txt")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
A_ARGS=(); [ -d src/main/assets ] && A_ARGS=(-A src/main/assets)   # the app's assets go into resources.ap_
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FW" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"
# aapt 1 writes a full copy of the app's R (about 3 MB) into every extra package: keep the app's, open its
# nested classes, and make each other package's R a thin one whose nested classes extend the app's (same ids)
APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i 's/^    public static final class /    public static class /' "$APP_R"
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$APP_R")
while read -r pkg; do
  [ -n "$pkg" ] || continue
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
done < "$T/aar/r-packages.txt"

# ---- 4. Robolectric ------------------------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: API $MAX_API framework; dropped android:$(paste -sd, "$T/aar/unknown-attrs.txt"); R.java for $APP_PKG:$EXTRA"
