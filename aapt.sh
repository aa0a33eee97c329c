#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AndroidX AARs that
# maven-dependency-plugin copied to target/aar and target/test-aar, then runs Debian's aapt to make
# R.java and the resource apk (resources and assets) that Robolectric, the app's host, loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/tmp
unpack() { # unpack AAR-FILE CLASS-DIR: its classes go to CLASS-DIR, its res/ is listed in $res
    d=$T/aar-x/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -d "$d/res" ]; then
        # aapt1 does not know aapt2's <id name="x"/> shorthand.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res="$res -S $d/res"
    fi
}
res=""
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aar/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate \
    -F $T/seekobooks.ap_
# Robolectric finds the app through this file on the test class path.
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/seekobooks.ap_
android_custom_package=com.welrevio.seekobooks
CONF
