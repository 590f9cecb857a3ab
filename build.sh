#!/usr/bin/env bash
# Builds target/app.apk and target/classes from src/main, then checks them against R.java.
cd "$(dirname "$0")"
r=src/main/java/com/quanetro/controlthecrowd/R.java pass=0 fail=0
rm -rf target && mkdir target
aapt package -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target -F target/app.apk || exit 1
javac -d target/classes $r || exit 1
check() { if eval "$2"; then ((++pass)); else ((++fail)); echo "FAIL: $1"; fi; }
ids() { grep -o 'int \w* *= *\w*' $1 | tr -d ' ' | sort; }
x=$(aapt dump xmltree target/app.apk AndroidManifest.xml)
check "ids" 'diff <(ids $r) <(ids target/R.java)'
check "label, icon, banner" "[[ \$(aapt dump badging target/app.apk) == *\"label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'\"* ]]"
check "theme" '[[ $x == *"theme(0x01010000)=@0x7f040000"* ]]'
check "Play services version" '[[ $x == *"value(0x01010024)=@0x7f050000"* ]]'
echo "$pass passed, $fail failed"
[ $fail = 0 ]
