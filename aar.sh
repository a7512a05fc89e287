#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their jars join target/classes, their res
# join the app's in Debian's aapt, which makes R and the resources apk that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
res=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
    done
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:com.tencent.bugly.beta
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ix365.ixyp\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
