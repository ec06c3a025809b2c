#!/usr/bin/env bash
# Run by Maven (generate-sources). Puts the classes of the AARs that maven-dependency-plugin copied
# into target/aar on the class paths (main ones into target/classes, test ones into
# target/test-classes), then links the app's resources with the main AARs' through Debian's aapt,
# writing R for the app and for each support package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
rm -rf "$target/aar/x"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/tmp"
res=()
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        x=$target/aar/x/$scope/$(basename "$aar" .aar)
        mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$classes"
        done
        if [ "$scope" = main ]; then
            [ -d "$x/res" ] && res+=(-S "$x/res")
            packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
