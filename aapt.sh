#!/bin/sh
# Unpacks the AARs (classes into target/classes) and links the app's resources with theirs:
# R classes for the app, each AAR, the ad library and the banner stand-in, and the resource package for Robolectric.
set -e
cd "$(dirname "$0")"
for a in target/aars/*.aar; do n=$(basename "$a" .aar); rm -rf "target/aar/$n"; mkdir -p "target/aar/$n"; unzip -qo "$a" -d "target/aar/$n"; [ -f "target/aar/$n/classes.jar" ] && unzip -qo "target/aar/$n/classes.jar" -d target/classes -x 'META-INF/*'; done
S=""; P="com.minovex.library.ads:com.bigkoo.convenientbanner"
for d in target/aar/*/; do
  # androidx.core (for flexbox 3) repeats support-compat's resources: its classes are enough.
  case "$d" in *androidx.core*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$P"
mkdir -p target/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" "$PWD/src/main/assets" > target/classes/com/android/tools/test_config.properties
