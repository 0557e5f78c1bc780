#!/usr/bin/env bash
# Unpacks the AARs into target/android-libs.jar (and androidx.test monitor into target/test-libs.jar),
# then makes R for the app and every library package and the resource APK with Debian's aapt.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$here"); t=$here/target
rm -rf "$t/aar" "$t/classes" "$t/test-config"; mkdir -p "$t/aar" "$t/classes" "$t/gen" "$t/test-config/com/android/tools"
res=() pkgs=()
for f in "$t"/deps/*; do
  n=$(basename "${f%.*}")
  case "$f" in
    *.jar) unzip -qo "$f" -d "$t/classes" ;;
    *.aar)
      d=$t/aar/$n; unzip -qo "$f" -d "$d"
      if [[ $n == monitor-* ]]; then cp "$d/classes.jar" "$t/test-libs.jar"; continue; fi
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi ;;
  esac
done
rm -rf "$t/classes/META-INF"; (cd "$t/classes" && jar cf "$t/android-libs.jar" .)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" -J "$t/gen"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.garmedor.learnhindi\n' \
  "$t/resources.ap_" "$root/src/main/AndroidManifest.xml" > "$t/test-config/com/android/tools/test_config.properties"
