#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (generate-sources phase):
#  1. copies the sources to compile (those named in build/sources.txt, or all with "all") to target/selected-sources;
#  2. unpacks the AARs' classes into target/classes (androidx.test ones into target/test-classes);
#  3. compiles and links the app's resources with the libraries' resources (Debian's aapt2),
#     writing R classes to target/generated-sources/r and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
mode=${1:-list}
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
cd "$root"

rm -rf "$t/selected-sources"; mkdir -p "$t/selected-sources"
if [ "$mode" = all ]; then
  cp -r src/main/java/. "$t/selected-sources/"
else
  (cd src/main/java && { grep -v '^\s*\(#\|$\)' "$root/build/sources.txt" || true; } | xargs -r cp --parents -t "$t/selected-sources/")
fi

# The AARs' classes are unpacked once to aar-classes (aar-test-classes for androidx.test), and
# target/classes and target/test-classes start from them on every build, so that no class of a
# file that has left the list stays behind.
mkdir -p "$t/aar" "$t/aar-classes" "$t/aar-test-classes"
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$t/aar-classes
  case "$name" in androidx.test.*) dest=$t/aar-test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
  done
  touch "$dir/.unpacked"
done
rm -rf "$t/classes" "$t/test-classes"
cp -a "$t/aar-classes" "$t/classes"
cp -a "$t/aar-test-classes" "$t/test-classes"

# Resources: each library's res compiled once, the app's every build.
res=$t/res; mkdir -p "$res/lib"
overlays=(); packages=()
for dir in "$t"/aar/*/; do
  name=$(basename "$dir")
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$res/lib/$name.zip" ]; then
      if grep -rqs '@macro/\|<macro' "$dir/res"; then python3 "$root/build/expand_macros.py" "$dir/res" ; fi
      # Debian's aapt2 crashes linking a library's @android:drawable reference beside Material's resources.
      grep -rlZ '"@android:drawable/' "$dir/res" | xargs -0r sed -i 's|"@android:drawable/[a-z_0-9]*"|"@null"|g' || true
      aapt2 compile --dir "$dir/res" -o "$res/lib/$name.tmp.zip" && mv "$res/lib/$name.tmp.zip" "$res/lib/$name.zip"
    fi
    overlays+=(-R "$res/lib/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
rm -f "$res/app.zip"
if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
  aapt2 compile --dir src/main/res -o "$res/app.zip"
  overlays+=(-R "$res/app.zip")
fi
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx org.quasania.android | paste -sd: -)
aapt2 link -I "$t/platform/android-link.jar" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" --auto-add-overlay --no-version-vectors \
  --custom-package org.quasania.android ${extra:+--extra-packages "$extra"} \
  --java "$t/generated-sources/r" -o "$t/resources.ap_" 2> >(grep -v "Unknown chunk type '200'" >&2)

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=org.quasania.android
PROPS
