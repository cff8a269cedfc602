#!/usr/bin/env bash
# Run from the project's root by the build: unpacks the AARs that maven-dependency-plugin copied under
# target/aar (app/ for the app's, test/ for Robolectric's), expands their classes into target/classes or
# target/test-classes, and lets Debian's aapt compile the app's and the libraries' resources into
# R.java and target/resources.ap_, which Robolectric reads through test_config.properties.
set -euo pipefail
root=$PWD
target=$root/target
cd "$target/aar"
for side in app test; do
  classes=$target/classes; [ $side = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in $side/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
done
# aapt1 reads neither <id name="x"/> nor the API 31 attribute android:lStar.
find app/*/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' {} +
libraries=()
for res in app/*/res; do libraries+=(-S "$res"); done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
manifest=$root/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$root/src/main/res" "${libraries[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:com.google.android.gms.base:com.google.android.gms.common
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" "$manifest" \
  > "$target/test-classes/com/android/tools/test_config.properties"
