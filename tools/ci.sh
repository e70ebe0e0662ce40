#!/bin/bash
# One command for a clean clone: system tools (aapt, framework-res, unzip), then the Maven build and all tests.
set -euo pipefail
cd "$(dirname "$0")/.."
need=""
command -v aapt >/dev/null || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v unzip >/dev/null || need="$need unzip"
if [ -n "$need" ]; then apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q $need; fi
mvn -B test "$@"
