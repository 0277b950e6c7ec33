#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar, puts their classes on the class path (target/classes),
# links all resources with Debian's aapt into R.java for com.jm.jy, com.jm.core and every library,
# and writes the file Robolectric reads to find the linked resources.
set -euo pipefail
cd "$(dirname "$0")"
framework_res=$1
t=${2:-target}
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res_args=() pkgs=com.jm.core
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 knows <item type="id" name="x"/> but not the <id name="x"/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  fi
done
# the app's assets and those the map SDK's jar carries
rm -rf $t/assets && mkdir -p $t/assets
cp -r src/main/assets/. $t/map2d/assets/. $t/assets/
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A $t/assets -I "$framework_res" --extra-packages "$pkgs" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jm.jy
PROPS
