#!/bin/bash
# Starts the backend stand-in server (stubs/) on 127.0.0.1 (port: --port N, STUB_PORT, default 8089).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classes/stub/StubServer.class ] || mvn -B -q test-compile
exec java -cp "target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar" stub.StubServer "$@"
