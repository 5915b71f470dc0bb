#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aars holds (their classes go to
# target/classes), links src/main/res with theirs through Debian's aapt into target/skincreator.ap_,
# writes the libraries' R classes, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # This aapt wants ids declared as items.
        { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# Pins every resource that src/main/res defines to the id that R.java gives it, and declares R.java's ids.
mkdir -p "$T/res-public/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    awk '/static final class/ { type = $5 } /static final int/ { sub(";", "", $7); print type, $5, $7 }' \
        src/main/java/com/galvebex/skincreator/R.java |
    while read -r type name id; do
        case $type in
            id) echo "    <item type=\"id\" name=\"$name\"/>" ;;
            style) name=${name//_/.}; grep -q "<style name=\"$name\"" src/main/res/values/*.xml || continue ;;
            string|color) grep -q "<$type name=\"$name\"" src/main/res/values/*.xml || continue ;;
            *) compgen -G "src/main/res/$type*/$name.*" > /dev/null || continue ;;
        esac
        # aapt wants attr as the first type: anim is linked as 0x02 and swapped with attr below.
        [ "$type" = anim ] && id=0x7f02${id#0x7f01}
        echo "    <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
    done
    echo '</resources>'
} > "$T/res-public/values/public.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res -S "$T/res-public" "${res_args[@]}" \
    --extra-packages "$extra" -I "$FRAMEWORK" -A src/main/assets \
    -F "$T/skincreator.ap_" -J "$T/generated-sources/r"
java buildtools/SwapResourceTypes.java "$T/skincreator.ap_" 1 2
find "$T/generated-sources/r" -name R.java | xargs sed -i -e 's/0x7f01\([0-9a-f]\{4\}\)/0x7fXX\1/g' \
    -e 's/0x7f02\([0-9a-f]\{4\}\)/0x7f01\1/g' -e 's/0x7fXX\([0-9a-f]\{4\}\)/0x7f02\1/g'
# The app's own R.java is kept in src/main/java.
rm -f "$T/generated-sources/r/com/galvebex/skincreator/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/skincreator.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.galvebex.skincreator
EOF
