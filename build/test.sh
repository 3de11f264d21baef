#!/usr/bin/env bash
# Builds from a clean checkout and runs the tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/deps.sh
mvn -B clean test
