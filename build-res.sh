#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR (incl. transitive) to target/aars/.
# 1) unzips each AAR and puts its classes.jar (and libs/*.jar) content into target/classes
# 2) runs Debian's aapt: R.java for the app + every AAR package, and target/resources.ap_ for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
B=target
res_args=() pkgs=()
for aar in $B/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $B/classes -x 'META-INF/*'
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $B/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $B/generated-sources/r -F $B/resources.ap_
