cordova.define('cordova/plugin_list', function (require, exports, module) {
    // The pages call their one native plugin (UserInfo, declared in res/xml/config.xml) through
    // cordova.exec, so no plugin JavaScript modules are listed here.
    module.exports = [];
    module.exports.metadata = {};
});
