#!/bin/bash
# The start command: starts the backend stand-in (in-process), launches MainActivity under Robolectric
# with native graphics, and writes what the screen shows to target/screenshots/start.png.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false
ls -l target/screenshots/*.png
