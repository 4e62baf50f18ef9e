#!/usr/bin/env bash
# Unpacks each AAR of <build dir>/aar-files onto the class path and runs aapt once over the app's and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")"
base=$(pwd)
build=${1:-$base/target}
out=$build/aar
rm -rf "$out" "$build/generated-sources/r"
mkdir -p "$out" "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$build"/aar-files/*.aar; do
    dir="$out/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$build/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(com.norvaza.common)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$build/generated-sources/r" -F "$build/resources.ap_" \
    --extra-packages "$extra"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.norvaza.diagnosis
PROPS
