#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths and
# links the app's resources with theirs: R.java for the app and each library package that has
# resources, the resource package (.ap_) and the Robolectric test config.
set -euo pipefail
target=$1
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/assets"
args=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  name=$(basename "$dir")
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    # androidx.test:monitor is test-only; the rest goes with the app.
    case $name in monitor-*|espresso-idling-resource-*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  fi
  # lifecycle-runtime and -viewmodel hold only view_tree ids, which aapt 1 rejects.
  case $name in lifecycle-runtime-[0-9]*|lifecycle-viewmodel-[0-9]*|monitor-*|espresso-idling-resource-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.zendelin.statussaver
PROPS
