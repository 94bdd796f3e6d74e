#!/usr/bin/env bash
set -euo pipefail
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision](-[classifier]).[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
mkdir -p build/aar build/gen build/test/com/android/tools
for aar in build/lib/*.aar; do unzip -qo "$aar" -d "build/aar/$(basename "$aar" .aar)"; done
sed -i 's/<id name=/<item type="id" name=/g' build/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I build/lib/android-all-*.jar -S src/main/res \
    -S $cap/res $(printf -- '-S %s ' build/aar/*/res) -A src/main/assets -A $cap/assets -F build/app.ap_ -J build/gen \
    --custom-package com.getcapacitor.android --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' build/aar/*/AndroidManifest.xml | paste -sd:)
cp=$(ls build/lib/*.jar build/aar/*/classes.jar build/aar/*/libs/*.jar | tr '\n' :)
javac -d build/classes -cp "$cp" $(find src/main/java $cap/java build/gen -name '*.java')
javac -d build/test -cp "build/classes:$cp" $(find src/test/java -name '*.java')
echo "android_resource_apk=$PWD/build/app.ap_" > build/test/com/android/tools/test_config.properties
java -cp "build/test:build/classes:$cp" org.junit.runner.JUnitCore com.velbero.elektraweb.MainActivityTest
