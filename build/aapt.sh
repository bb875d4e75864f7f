#!/usr/bin/env bash
# Called by Maven before compiling. Puts the classes of every AAR that Maven copied to target/aars
# on the class path (target/classes), packages the app's resources with those of the AARs through
# Debian's aapt, writes R.java for the app and for each library package (androidx.fragment keeps
# its own R from src/main/java), and tells Robolectric where the resource APK is.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=target
work=$t/aar-res
gen=$t/generated-sources/aapt
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'
  done
  [ -s "$d/R.txt" ] || continue
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # Debian's aapt predates the <id name=".."/> shorthand of newer AARs.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" != androidx.fragment ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $gen --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.TelmeVan.Game
PROPS
