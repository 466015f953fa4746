#!/bin/bash
# Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs onto the class path, links the resources with aapt2 (ids pinned to the
# checked-in R.java) and writes Robolectric's config.
set -eu
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

rm -rf $T/aar-x $T/res-flat $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar-x $T/res-flat $T/generated-sources/r

flats=()
packages=()
for kind in main test; do
  dest=$T/classes
  [ $kind = test ] && dest=$T/test-classes
  for aar in $T/aars/$kind/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$T/aar-x/$name
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -q -o "$d/classes.jar" -d $dest 
    fi
    for jar in "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $dest ; fi
    done
    [ $kind = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Folders for API 30 and above name framework resources that the API 29 -I apk lacks.
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' \
        -exec rm -rf {} +
      for f in $(grep -rl 'name="android:lStar"' "$d/res" || true); do
        sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' "$f"
      done
      aapt2 compile --dir "$d/res" -o $T/res-flat/$name.zip
      flats+=(-R $T/res-flat/$name.zip)
    fi
    if [ -s "$d/R.txt" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

# Stable ids from the checked-in R.java, so that the linked ids are the ones the code holds.
python3 - src/main/java/com/lorratia/sianteng/R.java $T/stable-ids.txt <<'EOF'
import re, sys
src, out = sys.argv[1], sys.argv[2]
kind, lines = None, []
for line in open(src):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static int (\w+) = (\d+);', line)
    if m and kind:
        name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
        lines.append('com.lorratia.sianteng:%s/%s = 0x%08x' % (kind, name, int(m.group(2))))
open(out, 'w').write('\n'.join(lines) + '\n')
EOF

aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o $T/app.apk -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
  "${flats[@]}" -R $T/res-flat/app.zip --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$extra" --stable-ids $T/stable-ids.txt

# The app's own R is the checked-in one; library R files lose their comment lines.
rm -rf $T/generated-sources/r/com/lorratia/sianteng
find $T/generated-sources/r -name R.java -exec sed -i -E '/^\s*(\/\*|\*)/d' {} +

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/app.apk" > $T/test-classes/com/android/tools/test_config.properties
