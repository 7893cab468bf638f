#!/usr/bin/env bash
# Run by Maven (generate-sources). Puts the classes of the AARs that Maven copied into target/aars
# (and target/test-aars) on the class path, then runs Debian's aapt once over the app's resources
# and the AARs': it writes R for the app and for each library package that reads its own R, and
# the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for f in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
  [ -f "$f" ] || continue
  d="$t/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  case "$f" in "$t"/test-aars/*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
    # aapt v1 does not know the short <id name="x"/> tag
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --custom-package net.duohuo.magapp --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/app-resources.ap_"
