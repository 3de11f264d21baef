#!/usr/bin/env bash
# Starts the app from its launcher under Robolectric, with the catalog stub serving stubs/, and
# prints each screen it reaches (src/test/.../StartApp.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/deps.sh
port=$(grep -o '127.0.0.1:[0-9]*' src/main/res/values/strings.xml | cut -d: -f2)
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
cat target/surefire-reports/*StartApp-output.txt | grep -v '^WARNING'
