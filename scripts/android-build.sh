#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that Maven copied to target/aars and makes R
# and the resource apk with aapt, for the app and ActionBarSherlock, plus Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/aar-classes $t/generated-sources/r
mkdir -p $t/classes $t/aar-classes $t/generated-sources/r $t/test-config/com/android/tools
for aar in $t/aars/*.aar; do
	name=$(basename "$aar" .aar)
	mkdir -p $t/aar/$name
	(cd $t/aar/$name && jar xf "../../aars/$name.aar")
	# ActionBarSherlock's classes go with the app's; the others are Robolectric's test libraries.
	case $name in
	actionbarsherlock-*) abs=$t/aar/$name; dest=$t/classes ;;
	*) dest=$t/aar-classes ;;
	esac
	if [ -f $t/aar/$name/classes.jar ]; then
		(cd $dest && jar xf "$OLDPWD/$t/aar/$name/classes.jar")
	fi
done
aapt package -f -m --auto-add-overlay --extra-packages com.actionbarsherlock \
	-M src/main/AndroidManifest.xml -S src/main/res -S $abs/res -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dorririx.memorablepictures
PROPS
