#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes
# on the class path (target/classes; androidx.test's into target/test-classes) and runs
# Debian's aapt once to make R for the app and each library, and the resources Robolectric loads.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=(); pkgs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
  out="$target/classes"; case "$name" in androidx.test*) out="$target/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
