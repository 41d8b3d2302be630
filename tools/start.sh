#!/usr/bin/env bash
# Starts the program under Robolectric (the host here) from the manifest's launcher, against the app server
# stand-in on this machine, and prints each screen that opens with its texts.
# usage: tools/start.sh [DATA_FOLDER] [USER_JSON]
#   DATA_FOLDER: the stand-in's answers, JSON files named after the request path (default stubs/server/data)
#   USER_JSON:   a signed-in user to store before the start (e.g. stubs/server/user.json); none: signed out
set -euo pipefail
cd "$(dirname "$0")/.."
data=$(realpath "${1:-stubs/server/data}")
user=""
[ $# -ge 2 ] && user=$(realpath "$2")
mvn -B -q install -DskipTests
mvn -B -q -pl app surefire:test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.data="$data" -Dstart.user="$user"
