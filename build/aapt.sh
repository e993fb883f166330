#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aar (classes onto the class path,
# resources for aapt), then links the app's resources with theirs into target/resources.ap_ and
# writes the R classes to target/generated-sources/r. Argument: Android's framework-res.apk.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar/x $t/generated-sources/r && mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r
res=() packages=()
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar) dir=$t/aar/x/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$t/aar/main/$name.aar" ]; then classes=$t/classes; else classes=$t/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$classes" = $t/classes ] || continue
    if [ -d "$dir/res" ]; then
        # aapt 1 reads no <id name="x"/>, which the AARs' values files use.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    package=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The first commit holds androidx.cardview.R itself, with ids pinned in res/values/public.xml.
    [ "$package" = androidx.cardview ] || packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A src/main/assets -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_
