#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aars holds into target/classes,
# then lets aapt make R (for the app and each library package) and target/resources.ap_, the
# resource file that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
    d="$t/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand.
        { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's#<id name=#<item type="id" name=#'
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -F "$t/resources.ap_"
echo "android_resource_apk=$PWD/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
