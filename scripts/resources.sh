#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the AARs that Maven copied, puts their classes
# on the class path (target/classes), and compiles src/main/res with the libraries' res through
# Debian's aapt into R sources, a resource APK and Robolectric's test config. $1: Maven's class path.
set -euo pipefail
top=$(pwd); t=$top/target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$t"/aar-files/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# the RxLifecycle shim (see its comment)
javac -nowarn -d "$t/classes" -cp "$1" stubs/android/shim/rx/*.java
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=fm.yue.app
PROPS
