#!/bin/bash
# Run by Maven (generate-sources) from the project's root: unpacks the AARs that
# copy-dependencies left in target/aar-main and target/aar-test, puts their classes on the
# class path, and has Debian's aapt make R and target/resources.ap_ for Robolectric.
set -euo pipefail
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

resdirs=() packages=()
for aar in "$T"/aar-test/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  # AARs only the tests use (androidx.test's) go to the test classes.
  dest=$T/classes; [ -f "$T/aar-main/$name.aar" ] || dest=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
  done
  [ -f "$T/aar-main/$name.aar" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ]; then
    # aapt 1 does not know three aapt2-only forms these AARs use.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs+=(-S "$dir/res")
  fi
  # androidx.cardview's R is the project's own source, with its ids kept as they are.
  if [ "$package" != androidx.cardview ] && { [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; }; then
    packages+=("$package")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${resdirs[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
EOF
