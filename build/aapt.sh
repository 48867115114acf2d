#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#   args: LOCAL_REPO TARGET_DIR BASEDIR APP_PACKAGE ANDROID_ALL_JAR
# 1. unpacks every AAR listed in target/aars.txt (written by dependency:build-classpath, Maven order)
#    into target/aars/<repo path>/, rewrites its res/ for aapt v1 (fixres.pl) and copies the contents of
#    its classes.jar and libs/*.jar into target/classes (so javac, kotlinc and surefire all see them);
# 2. runs Debian's aapt (v1) once over the app's res + every AAR's res -> target/resources.ap_ and the
#    app's R.java, then writes a small R.java per AAR package from that AAR's R.txt (rsubset.pl);
# 3. writes com/android/tools/test_config.properties (Robolectric binary-resources mode) to test-classes.
set -euo pipefail
repo="$1"; target="$2"; basedir="$3"; app_pkg="$4"; android_all="$5"
here="$(cd "$(dirname "$0")" && pwd)"
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] && command -v aapt >/dev/null || { echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
manifest="$basedir/src/main/AndroidManifest.xml"
aars="$target/aars"; classes="$target/classes"; gen="$target/generated-sources/aapt"
mkdir -p "$aars" "$classes/META-INF/aar-stamps"
res_args=(); libs=()
while IFS= read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  rel="${aar#"$repo"/}"; dir="$aars/${rel%.aar}"; stamp="$classes/META-INF/aar-stamps/$(basename "$aar").done"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then perl "$here/fixres.pl" "$dir/res"; fi
    touch "$dir/.unpacked"; rm -f "$stamp"
  fi
  if [ ! -f "$stamp" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
    rm -f "$classes/module-info.class" "$classes/META-INF/MANIFEST.MF"
    touch "$stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -f "$dir/R.txt" ]; then libs+=("$p=$dir/R.txt"); fi
done < <(tr ':' '\n' < "$target/aars.txt")

"$here/fwext.sh" "$android_all" "$target/fwext"
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")
set +e
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" -I "$target/fwext/fwext.apk" \
  -S "$basedir/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" -F "$target/resources.ap_" 2>&1 \
  | grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #0101'
rc=${PIPESTATUS[0]}; set -e
[ "$rc" -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit "$rc"; }
# the project's other modules (ads, core) read the app's own resources through their own R
own=(com.tortevex.ads="@$basedir/src/main/res" com.tortevex.core="@$basedir/src/main/res")
perl "$here/rsubset.pl" "$gen/${app_pkg//.//}/R.java" "$gen" "${libs[@]}" "${own[@]}"

cfg="$target/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_merged_assets=$basedir/src/main/assets
android_custom_package=$app_pkg
P
